#!/usr/bin/env bash
# Android build steps Maven has no plugin for: puts each library AAR's classes.jar on the class
# path (unpacked into target/classes, or target/test-classes for test libraries), then compiles the
# app's resources together with the libraries' in one aapt run. That run writes R for the app and
# for every library package, and the resource APK Robolectric reads through test_config.properties.
set -euo pipefail
base=$1 target=$2 framework=$3
cd "$target"
rm -rf aars && mkdir -p aars classes test-classes/com/android/tools generated-sources/r
for kind in main test; do
  for aar in aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=aars/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "../../$aar")
    out=classes; [ $kind = test ] && out=test-classes
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "../$dir/classes.jar" && rm -rf META-INF)
  done
done
res_args=() packages=()
for dir in aars/*; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.bratevan.ensales
PROPS

/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.bratevan.ensales;

public class DataBindingInfo {
}

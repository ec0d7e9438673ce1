/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.bratevan.ensales.models;

public class SkuItem {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.sdk.taptap;

public final class TapTapPay$$ExternalSyntheticBackport0 {
}

/*
 * An empty class with no members; the picker is AddressPickerView2.
 */
package com.raltenia.gift.giftui.views.areapickerview;

public class AreaPickerView {
}

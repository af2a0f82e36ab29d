// Replaces Android-PickerView (com.bigkoo.pickerview), which no registry serves: an item a picker shows
// by its text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

// Stand-in for the picker library's item interface (com.bigkoo.pickerview.model.IPickerViewData),
// which no registry serves. OptionsPickerView shows getPickerViewText for items that have it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

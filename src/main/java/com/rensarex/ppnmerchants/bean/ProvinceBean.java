package com.rensarex.ppnmerchants.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One province, city or county of the City lists.
 */
public class ProvinceBean implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text the option picker shows for this item.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}

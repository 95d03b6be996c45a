package com.example.videoedit.model;

/**
 * One entry of the effect strip: its shown name and whether its label is expanded.
 */
public class FilterModel {
    /**
     * The shown name, null until setName is called.
     */
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

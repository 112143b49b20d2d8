/*
 * Holds a module name, an int type and an int icon value, all set once in the constructor and read
 * back through getters, so an instance does not change after it is built.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class MoralEducationModuleBean implements Serializable {

    private String ModuleName;
    private int ModuleType;
    private int ModuleIcon;

    public MoralEducationModuleBean(String moduleName, int moduleType, int moduleIcon) {
        this.ModuleName = moduleName;
        this.ModuleType = moduleType;
        this.ModuleIcon = moduleIcon;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public int getModuleIcon() {
        return ModuleIcon;
    }
}

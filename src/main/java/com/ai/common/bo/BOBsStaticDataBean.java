/*
 * Immutable holder for one static data row. The six column values are set only by the constructor
 * and read back through the IBOBsStaticDataValue getters, and the class implements Serializable.
 */
package com.ai.common.bo;

import com.ai.common.ivalues.IBOBsStaticDataValue;

import java.io.Serializable;

/**
 * One row of BS_STATIC_DATA, as StaticDataCacheImpl loads it.
 */
public class BOBsStaticDataBean implements IBOBsStaticDataValue, Serializable {
    private String codeType;

    private String codeValue;

    private String codeName;

    private String codeDesc;

    private String codeTypeAlias;

    private String externCodeType;

    /**
     * Arguments follow the column order of the SELECT in StaticDataCacheImpl: type, value, name,
     * description, alias, extern type. All six are strings, so swapping two would compile and pass
     * silently.
     */
    public BOBsStaticDataBean(String codeType, String codeValue, String codeName, String codeDesc,
                              String codeTypeAlias, String externCodeType) {
        this.codeType = codeType;
        this.codeValue = codeValue;
        this.codeName = codeName;
        this.codeDesc = codeDesc;
        this.codeTypeAlias = codeTypeAlias;
        this.externCodeType = externCodeType;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public String getCodeTypeAlias() {
        return codeTypeAlias;
    }

    public String getExternCodeType() {
        return externCodeType;
    }
}

/*
 * Read-only view of one static data row; the cache stores and hands out its rows under this type.
 */
package com.ai.common.ivalues;

/**
 * One row of BS_STATIC_DATA.
 */
public interface IBOBsStaticDataValue {
    public String getCodeType();

    public String getCodeValue();

    public String getCodeName();

    public String getCodeDesc();

    public String getCodeTypeAlias();

    public String getExternCodeType();
}

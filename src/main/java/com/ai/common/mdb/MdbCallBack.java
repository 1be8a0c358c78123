/*
 * Registers through the AmberUpdate annotation for optional UTF-8 updates to mdb.properties;
 * reload ignores the new data.
 */
package com.ai.common.mdb;

import com.ai.aif.amber.anno.AmberUpdate;
import com.ai.aif.amber.core.intf.IAmbUpListener;
import com.ai.aif.amber.test.callback.CallBackCommon;

import java.io.InputStream;

@AmberUpdate(value = "{mdb.properties}", encoding = "UTF-8", required = false)
public class MdbCallBack extends CallBackCommon implements IAmbUpListener
{
    public void reload(InputStream data)
    {

    }
}

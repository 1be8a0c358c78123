package com.ai.common.mdb;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The settings of mdb.properties, from the class path or through the config centre.
 * MDBConfigure reads them once, in its static block, so each case loads it in a class loader of
 * its own with a folder holding amber.properties in front of the test class path.
 */
public class MDBConfigureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void amberPropertiesSendsTheReadToTheConfigCentreFolder() throws Exception {
        assertEquals("3", MDBConfigure.getProperties().getProperty("server.conn.timeout"));
        File conf = tmp.newFolder("conf");
        store(new File(tmp.getRoot(), "amber.properties"), "amber.config.path", conf.getAbsolutePath());
        // the folder does not serve mdb.properties yet: the class path one is read
        assertEquals("3", loadSettings().getProperty("server.conn.timeout"));

        store(new File(conf, "mdb.properties"), "server.conn.timeout", "9");
        assertEquals("9", loadSettings().getProperty("server.conn.timeout"));
    }

    private Properties loadSettings() throws Exception {
        List<URL> urls = new ArrayList<URL>();
        urls.add(tmp.getRoot().toURI().toURL());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[urls.size()]), ClassLoader.getSystemClassLoader().getParent());
        ClassLoader saved = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(loader);
        try {
            return (Properties) Class.forName(MDBConfigure.class.getName(), true, loader).getMethod("getProperties").invoke(null);
        } finally {
            Thread.currentThread().setContextClassLoader(saved);
        }
    }

    private static void store(File file, String key, String value) throws Exception {
        Properties prop = new Properties();
        prop.setProperty(key, value);
        FileOutputStream out = new FileOutputStream(file);
        try {
            prop.store(out, null);
        } finally {
            out.close();
        }
    }
}

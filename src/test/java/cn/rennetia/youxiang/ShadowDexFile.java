/*
 * A Robolectric shadow of DexFile whose entries() lists the classes under the ARouter routes
 * package on the test class path, whether that package sits in jars or in directories. The
 * constructor and close do nothing, and loadDex only wraps the path in a new DexFile, so every dex
 * yields the same class list.
 */
package cn.rennetia.youxiang;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter's start: on a device ARouter finds its route tables by listing the
 * classes of the APK's dex files. Here there is no dex, so a DexFile lists the classes of the
 * route package that the class path holds.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Slash-separated, so the same string serves both the class loader's resource lookup and the
     * prefix check on jar entry names.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        // One URL comes back for each class-path root that holds the package, and the names from
        // all of them are appended, duplicates included.
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                // The jar's entries cover the whole jar, so add keeps only those under the routes
                // prefix.
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        add(names, entry.getName());
                    }
                }
            } else {
                try {
                    // listFiles gives bare names of direct children only, so the prefix is rebuilt
                    // here for add's check; a null listing counts as empty.
                    File[] files = new File(root.toURI()).listFiles();
                    for (File file : files == null ? new File[0] : files) {
                        add(names, ROUTES + "/" + file.getName());
                    }
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(List<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            // For example, "com/alibaba/android/arouter/routes/X.class" loses its suffix and
            // becomes "com.alibaba.android.arouter.routes.X".
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}

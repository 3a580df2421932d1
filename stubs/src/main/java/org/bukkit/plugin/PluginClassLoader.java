package org.bukkit.plugin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Stand-in for the server's plugin class loader: one for each plugin, its own classes first, so
 * each server started in one JVM gets fresh plugin classes.
 */
class PluginClassLoader extends URLClassLoader {
    PluginClassLoader(File file) throws MalformedURLException {
        super(new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null && findResource(name.replace('.', '/') + ".class") != null) type = findClass(name);
            return type != null ? type : super.loadClass(name, resolve);
        }
    }
}

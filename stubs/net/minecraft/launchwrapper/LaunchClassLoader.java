// Stand-in for LaunchWrapper's LaunchClassLoader: defines the game's and the mods' classes from its
// sources itself, after its transformers ran, and hands the classes under its exclusions to the
// loader that loaded it. Mixin's service reads the four private collections by reflection, by these names;
// nothing here adds a transformer exception, so every class that it defines is transformed.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.io.ByteStreams;

public class LaunchClassLoader extends URLClassLoader {

    private final ClassLoader parent = getClass().getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    private final Set<String> invalidClasses = new HashSet<>();
    private final Set<String> classLoaderExceptions = new HashSet<>(Arrays.asList(
        "java.", "sun.", "org.apache.logging.", "net.minecraft.launchwrapper."));
    private final Set<String> transformerExceptions = new HashSet<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalidClasses.contains(name)) throw new ClassNotFoundException(name);
        for (String exception : classLoaderExceptions) {
            if (name.startsWith(exception)) return parent.loadClass(name);
        }
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) return cached;
        byte[] bytes;
        try {
            bytes = getClassBytes(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        if (bytes == null) throw new ClassNotFoundException(name);
        for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
        Class<?> defined = defineClass(name, bytes, 0, bytes.length);
        cachedClasses.put(name, defined);
        return defined;
    }

    // The class's bytes as its sources hold them, or null where none does.
    public byte[] getClassBytes(String name) throws IOException {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) return null;
        try (InputStream in = url.openStream()) {
            return ByteStreams.toByteArray(in);
        }
    }

    public List<URL> getSources() {
        return Arrays.asList(getURLs());
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }

    public void addClassLoaderExclusion(String toExclude) {
        classLoaderExceptions.add(toExclude);
    }
}

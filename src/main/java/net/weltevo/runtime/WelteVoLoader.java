package net.weltevo.runtime;

import net.weltevo.runtime.entry.EntryRegistry;
import net.weltevo.runtime.entry.UriEntry;

import java.util.ServiceLoader;

/**
 * The loader that the URI router's code generator writes in an Android build: WelteVo.init calls its static init,
 * which registers every entry the build holds. Here the build lists the compiled entries for ServiceLoader
 * (src/build/arouter-register.sh).
 */
public class WelteVoLoader {
    public static void init() {
        for (UriEntry entry : ServiceLoader.load(UriEntry.class, WelteVoLoader.class.getClassLoader())) {
            EntryRegistry.registerEntry(entry);
        }
    }
}

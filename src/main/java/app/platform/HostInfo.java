package app.platform;

import java.util.Locale;

/**
 * The host's operating system and processor, as the native library names spell them. os counts
 * from 1 in the order of utils.ViewUtils' names (AIX, HPUX, OS400, LINUX, OSX, FREEBSD, OPENBSD,
 * NETBSD, SUNOS, WINDOWS, ZOS, UNKNOWN).
 */
public final class HostInfo {
    public static final int os = osOf(System.getProperty("os.name", ""));
    public static final Arch arch = Arch.of(System.getProperty("os.arch", ""));

    private HostInfo() {
    }

    static int osOf(String name) {
        String value = name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "");
        if (value.startsWith("aix")) return 1;
        if (value.startsWith("hpux")) return 2;
        if (value.startsWith("os400") && (value.length() <= 5 || !Character.isDigit(value.charAt(5)))) return 3;
        if (value.startsWith("linux")) return 4;
        if (value.startsWith("macosx") || value.startsWith("osx") || value.startsWith("darwin")) return 5;
        if (value.startsWith("freebsd")) return 6;
        if (value.startsWith("openbsd")) return 7;
        if (value.startsWith("netbsd")) return 8;
        if (value.startsWith("solaris") || value.startsWith("sunos")) return 9;
        if (value.startsWith("windows")) return 10;
        if (value.startsWith("zos")) return 11;
        return 12;
    }

    /** Processor families, each with the label that native library names use. */
    public enum Arch {
        X86_64("x86_64"), X86_32("x86_32"), AARCH_64("aarch_64"), ARM_32("arm_32"), PPC_64("ppc_64"), S390_64("s390_64"),
        UNKNOWN("unknown");

        private final String label;

        Arch(String label) {
            this.label = label;
        }

        public String label() {
            return label;
        }

        static Arch of(String name) {
            String value = name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "");
            if (value.matches("^(x8664|amd64|ia32e|em64t|x64)$")) return X86_64;
            if (value.matches("^(x8632|x86|i[3-6]86|ia32|x32)$")) return X86_32;
            if (value.equals("aarch64") || value.equals("arm64")) return AARCH_64;
            if (value.matches("^(arm|arm32)$")) return ARM_32;
            if (value.equals("ppc64") || value.equals("ppc64le")) return PPC_64;
            if (value.equals("s390x")) return S390_64;
            return UNKNOWN;
        }
    }
}

/*
 * Rewrites every AAR in the given directory, except those named androidx.* or
 * com.google.android.material.*, to androidx references in place. It builds one Jetifier processor
 * from the default config. For each AAR, the processor writes a .jetified copy, and that copy is
 * moved over the original. A directory that is missing or holds no matching AAR leaves everything
 * unchanged.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** Gradle's android.enableJetifier=true, in place, for every non-androidx AAR in args[0].
 *  Run by antrun's java task (single-file source) with jetifier-processor on the class path. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        File[] aars = dir.listFiles((d, n) -> n.endsWith(".aar")
                && !n.startsWith("androidx.") && !n.startsWith("com.google.android.material."));
        if (aars == null || aars.length == 0) return;
        Processor processor = Processor.Companion.createProcessor4(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false,  // reversedMode
                false,  // rewritingSupportLib
                true,   // useFallbackIfTypeIsMissing
                false,  // allowAmbiguousPackages
                true,   // stripSignatures
                null,   // dataBindingVersion
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (File aar : aars) {
            File out = new File(dir, aar.getName() + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            // REPLACE_EXISTING lets the output overwrite the input AAR. If transform2 throws, the
            // move is skipped and the original file stays.
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

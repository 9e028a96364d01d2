/*
 * Accepts files whose whole name matches the pattern; with cpu[0-9]+, "cpu3" passes but "cpufreq"
 * and "cpu3x" do not.
 */
package app.concurrent;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class PatternFileFilter implements FileFilter {
    public final Pattern pattern;

    public PatternFileFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return this.pattern.matcher(name).matches();
    }
}

/*
 * File filter that accepts only files whose names do not start with the given prefix; the match is
 * case-sensitive.
 */
package com.galvevex;

import java.io.File;
import java.io.FileFilter;

final class NonPrefixFileFilter implements FileFilter {
    final String prefix;

    NonPrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File file) {
        return !file.getName().startsWith(prefix);
    }
}

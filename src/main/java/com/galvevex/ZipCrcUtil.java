/*
 * Computes a CRC-32 over a zip file's central directory. computeFileCrc opens the file read-only,
 * scans backward from the end for the End Of Central Directory signature, and reads the
 * directory's size and offset from that record. It then feeds those bytes through CRC32 in 16 KB
 * chunks, and the file is closed even on failure.
 */
package com.galvevex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

final class ZipCrcUtil {
    static long computeFileCrc(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            CentralDirectory directory = readEndOfCentralDirectory(raf);
            return computeDirectoryCrc(raf, directory);
        } finally {
            raf.close();
        }
    }

    static long computeDirectoryCrc(RandomAccessFile raf, CentralDirectory directory) throws IOException {
        CRC32 crc = new CRC32();
        long bytesRemaining = directory.size;
        raf.seek(directory.offset);

        // Each read asks for at most 16384 bytes and never more than remains, so the loop stops at
        // the directory's end; a read of -1 at end of file also stops it.
        int read = (int) Math.min(16384L, bytesRemaining);
        byte[] buffer = new byte[16384];
        read = raf.read(buffer, 0, read);

        while(read != -1) {
            crc.update(buffer, 0, read);
            bytesRemaining -= read;
            if (bytesRemaining == 0L) {
                break;
            }

            read = (int)Math.min(16384L, bytesRemaining);
            read = raf.read(buffer, 0, read);
        }

        return crc.getValue();
    }

    static CentralDirectory readEndOfCentralDirectory(RandomAccessFile raf) throws IOException {
        // ENDHDR is the 22-byte fixed record length, so the last place the record can start is
        // length minus 22.
        long scanOffset = raf.length() - ZipFile.ENDHDR;
        if (scanOffset < 0L) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        } else {
            // The record's trailing comment is at most 65535 bytes, so the search reaches back no
            // further than 65536 bytes.
            long stopOffset = scanOffset - 65536L;
            if (stopOffset < 0L) {
                stopOffset = 0L;
            }

            // readInt is big-endian while zip fields are little-endian, so the signature is
            // byte-swapped once rather than swapping every read.
            int endSig = Integer.reverseBytes((int) ZipFile.ENDSIG);

            do {
                raf.seek(scanOffset);
                if (raf.readInt() == endSig) {
                    // These four 2-byte skips pass the disk and entry-count fields and reach the
                    // directory size at offset 12.
                    raf.skipBytes(2);
                    raf.skipBytes(2);
                    raf.skipBytes(2);
                    raf.skipBytes(2);
                    CentralDirectory directory = new CentralDirectory();
                    // Each value is byte-swapped and masked to 32 bits, so a size of 0x80000000 or
                    // more stays positive as a long.
                    directory.size = Integer.reverseBytes(raf.readInt()) & 4294967295L;
                    directory.offset = Integer.reverseBytes(raf.readInt()) & 4294967295L;
                    return directory;
                }

                --scanOffset;
            } while(scanOffset >= stopOffset);

            throw new ZipException("End Of Central Directory signature not found");
        }
    }
}

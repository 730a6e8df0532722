/*
 * Stand-in for the native p7zip engine. It runs the "a" and "x" commands of a 7-Zip command line
 * with Apache Commons Compress and answers 7-Zip's exit codes: 0 done, 2 fatal error, 7 command
 * line error.
 */
package com.hu.p7zip;

import org.apache.commons.compress.archivers.*;
import org.apache.commons.compress.archivers.sevenz.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ZipUtils {

    public static int executeCommand(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        boolean quoted = false;
        for (char c : (command + " ").toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ' ' && !quoted) {
                if (arg.length() > 0) args.add(arg.toString());
                arg.setLength(0);
            } else {
                arg.append(c);
            }
        }
        // args[0] is the program name, args[1] the command.
        String type = null, out = ".";
        List<File> files = new ArrayList<>();
        // Only the -t and -o switches are read here, and any other switch, such as -y, gives exit
        // code 7, while 7-Zip itself accepts many more switches; likewise only the a and x
        // commands run here, where 7-Zip also has commands such as l, t and e.
        for (String a : args.subList(Math.min(2, args.size()), args.size())) {
            if (a.startsWith("-t")) type = a.substring(2).toLowerCase();
            else if (a.startsWith("-o")) out = a.substring(2);
            else if (a.startsWith("-")) return 7;
            else files.add(new File(a));
        }
        try {
            if (args.size() > 1 && args.get(1).equals("a") && files.size() > 1) {
                File archive = files.remove(0);
                if (type == null) type = archive.getName().substring(archive.getName().lastIndexOf('.') + 1).toLowerCase();
                return add(archive, type, files);
            }
            if (args.size() > 1 && args.get(1).equals("x") && files.size() == 1) {
                extract(files.get(0), new File(out));
                return 0;
            }
            return 7;
        } catch (IOException | RuntimeException e) {
            return 2;
        }
    }

    private static int add(File archive, String type, List<File> files) throws IOException {
        // Only 7z, zip and tar archives can be written in this stub, where 7-Zip also writes
        // formats such as gzip, bzip2 and xz.
        if (!List.of("7z", "zip", "tar").contains(type)) return 7;
        Map<String, File> entries = new LinkedHashMap<>();
        for (File f : files) {
            if (!f.exists()) return 2;
            collect(f, f.getName(), entries);
        }
        if (type.equals("7z")) {
            try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
                for (Map.Entry<String, File> e : entries.entrySet()) {
                    out.putArchiveEntry(out.createArchiveEntry(e.getValue(), e.getKey()));
                    if (e.getValue().isFile()) out.write(e.getValue().toPath());
                    out.closeArchiveEntry();
                }
            }
            return 0;
        }
        try (ArchiveOutputStream<ArchiveEntry> out = new ArchiveStreamFactory()
                .createArchiveOutputStream(type, new FileOutputStream(archive))) {
            for (Map.Entry<String, File> e : entries.entrySet()) {
                out.putArchiveEntry(out.createArchiveEntry(e.getValue(), e.getKey()));
                if (e.getValue().isFile()) Files.copy(e.getValue().toPath(), out);
                out.closeArchiveEntry();
            }
            out.finish();
        }
        return 0;
    }

    private static void collect(File file, String name, Map<String, File> entries) {
        entries.put(file.isDirectory() ? name + "/" : name, file);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) collect(child, name + "/" + child.getName(), entries);
        }
    }

    private static void extract(File archive, File dir) throws IOException {
        if (archive.getName().toLowerCase().endsWith(".7z")) {
            try (SevenZFile in = SevenZFile.builder().setFile(archive).get()) {
                for (SevenZArchiveEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                    write(dir, e, e.hasStream() ? in.getInputStream(e) : InputStream.nullInputStream());
                }
            }
            return;
        }
        try (ArchiveInputStream<?> in = new ArchiveStreamFactory()
                .createArchiveInputStream(new BufferedInputStream(new FileInputStream(archive)))) {
            for (ArchiveEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) write(dir, e, in);
        }
    }

    private static void write(File dir, ArchiveEntry entry, InputStream in) throws IOException {
        File file = new File(dir, entry.getName());
        if (entry.isDirectory()) {
            file.mkdirs();
        } else {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

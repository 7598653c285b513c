package com.fenbelio.dashboard.storage.interfaces;

import com.fenbelio.dashboard.storage.exception.DirectoryNotCreatedException;

import java.io.File;

/**
 * Where sessions are stored: one directory per session under a common root.
 */
public interface FileSystem {

    File makeDirectoryWithName(String name) throws DirectoryNotCreatedException;

    File[] listSessionDirectories();

    void deleteFileWithName(String name);

    File getFile(String name);

    File getDirectory(String name);

    File createTemporaryDirectoryAt(String sessionName) throws DirectoryNotCreatedException;

    void deleteTemporaryDirectoryAt(String sessionName);
}

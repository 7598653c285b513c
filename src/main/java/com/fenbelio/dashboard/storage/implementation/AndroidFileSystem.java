/*
 * Implements FileSystem on Android shared external storage, resolving every name under a root
 * folder named by Storage.ROOT_DIRECTORY, which getRootDirectory creates on demand. Session
 * directories are direct children of that root, and each may hold a "tmp" subfolder. The creating
 * methods throw DirectoryNotCreatedException when storage or a folder cannot be made. The listing
 * and deleting methods swallow it and return an empty array or do nothing.
 */
package com.fenbelio.dashboard.storage.implementation;

import android.os.Environment;

import com.fenbelio.dashboard.storage.exception.DirectoryNotCreatedException;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;

import java.io.File;

import javax.inject.Inject;

public class AndroidFileSystem implements FileSystem {

    private static final String TEMP_NAME = "tmp";

    /**
     * Holds no state, so the injector can construct it freely.
     */
    @Inject
    public AndroidFileSystem() {}

    @Override
    public File makeDirectoryWithName(String name) throws DirectoryNotCreatedException {
        // Requires a read-write mount; a read-only mount throws below.
        if(isExternalStorageWritable()) {
            File rootDirectory = getRootDirectory();
            File directory = new File(rootDirectory, name);
            // mkdirs returns false when the directory already exists, so reusing a name also
            // throws.
            if (directory.mkdirs()) {
                return directory;
            }
        }
        throw new DirectoryNotCreatedException();
    }

    @Override
    public File[] listSessionDirectories() {
        if(isExternalStorageReadable()) {
            try {
                return getRootDirectory().listFiles();
            } catch (DirectoryNotCreatedException ignored) {}
        }
        return new File[]{};
    }

    @Override
    public void deleteFileWithName(String name) {
        try {
            deleteFileWithName(getRootDirectory(), name);
        } catch (DirectoryNotCreatedException ignored) {}
    }

    private void deleteFileWithName(File root, String name) {
        File fileToDelete = new File(root,name);
        delete(fileToDelete);
    }

    /**
     * Deletes depth-first, removing children before their directory, because File.delete cannot
     * remove a non-empty directory.
     */
    private void delete(File file){
        if(file.isDirectory()){
            File[] subFiles = file.listFiles();
            for(File subFile:subFiles){
                deleteFileWithName(file,subFile.getName());
            }
        }
        file.delete();
    }

    @Override
    public File getFile(String name){
        // Does not check existence. If the root cannot be created, the name is resolved against
        // the process working directory instead.
        try {
            return new File(getRootDirectory(), name);
        } catch (DirectoryNotCreatedException e) {
            return new File(name);
        }
    }

    @Override
    public File getDirectory(String name){
        return getFile(name);
    }

    @Override
    public File createTemporaryDirectoryAt(String sessionName) throws DirectoryNotCreatedException {
        // Throws only if the root cannot be made. mkdirs also creates a missing session directory,
        // and its result is not checked, so an existing tmp folder is returned as is.
        File sessionDirectory = new File(getRootDirectory(), sessionName);
        File tempDirectory = new File(sessionDirectory, TEMP_NAME);
        tempDirectory.mkdirs();

        return tempDirectory;
    }

    @Override
    public void deleteTemporaryDirectoryAt(String sessionName) {
        try {
            File sessionDirectory = new File(getRootDirectory(), sessionName);
            File tempDirectory = new File(sessionDirectory, TEMP_NAME);
            // A missing folder passes harmlessly: isDirectory is false and File.delete simply
            // returns false.
            delete(tempDirectory);
        } catch (DirectoryNotCreatedException ignored) {}
    }

    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public File getRootDirectory() throws DirectoryNotCreatedException {
        File directory = new File(Environment.getExternalStorageDirectory(), Storage.ROOT_DIRECTORY);
        // The exists check comes first because mkdirs reports false for a directory that is
        // already there.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new DirectoryNotCreatedException();
        }
        return directory;
    }
}

/*
 * A checked exception with no message or cause, declared by the FileSystem methods that make
 * directories.
 */
package com.fenbelio.dashboard.storage.exception;

public class DirectoryNotCreatedException extends Exception {
}

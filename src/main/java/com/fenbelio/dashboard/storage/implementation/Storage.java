/*
 * Names the folder on external storage that holds all session directories.
 */
package com.fenbelio.dashboard.storage.implementation;

public class Storage {

    public static final String ROOT_DIRECTORY = "ExampleDashboard";

}

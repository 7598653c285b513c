// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.upload.model;

public enum DataType { TCX }

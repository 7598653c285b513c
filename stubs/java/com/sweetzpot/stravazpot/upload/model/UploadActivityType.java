// Stand-in for the Strava client (stravazpot) and Strava's servers: no network.
package com.sweetzpot.stravazpot.upload.model;

public enum UploadActivityType { WORKOUT }

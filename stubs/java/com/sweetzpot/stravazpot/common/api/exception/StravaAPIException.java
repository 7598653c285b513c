// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.common.api.exception;

public class StravaAPIException extends RuntimeException {
}

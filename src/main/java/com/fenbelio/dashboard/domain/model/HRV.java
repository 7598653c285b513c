package com.fenbelio.dashboard.domain.model;

/**
 * Heart rate variability; no sensor of this build measures it.
 */
public class HRV {
}

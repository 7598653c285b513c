/*
 * Lets a fragment fetch its host's component, and BaseActivity implements it.
 */
package com.fenbelio.infrastructure.di;

public interface HasComponent<C> {
    C getComponent();
}

/*
 * Gives every activity the application's single component, so activities inject themselves and
 * fragments reach the component through HasComponent. The cast requires the application to be an
 * AndroidApplication.
 */
package com.fenbelio.infrastructure.base.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.fenbelio.infrastructure.AndroidApplication;
import com.fenbelio.infrastructure.di.HasComponent;
import com.fenbelio.infrastructure.di.components.FragmentComponent;

public abstract class BaseActivity extends AppCompatActivity implements HasComponent<FragmentComponent> {

    @Override
    public FragmentComponent getComponent() {
        return ((AndroidApplication) getApplication()).getComponent();
    }
}

/*
 * Exposes a drawer layout, a start container frame, a view stub for navigation and the binding of
 * the included main-content layout. The included binding is registered as contained as soon as it
 * is stored.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

public abstract class DrawerBinding extends ViewDataBinding {
	public final MainCoordinatorBinding mainContent;
	public final DrawerLayout drawerLayout;
	public final ViewStubProxy navigationStub;
	public final FrameLayout startContainer;

	protected DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
							MainCoordinatorBinding mainContent, DrawerLayout drawerLayout,
							ViewStubProxy navigationStub, FrameLayout startContainer) {
		super(_bindingComponent, _root, _localFieldCount);
        this.mainContent = mainContent;
        // Links mainContent to this binding as its child, so it is treated as part of this binding
        // rather than a standalone one.
        setContainedBinding(this.mainContent);
        this.drawerLayout = drawerLayout;
        this.navigationStub = navigationStub;
        this.startContainer = startContainer;
	}
}

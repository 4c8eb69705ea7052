// Stand-in for the support library's Fragment under its obfuscated name: forwards the framework callbacks to the short names.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    /** onAttach. */
    public void a(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    /** onCreate. */
    public void c(Bundle savedInstanceState) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        U();
    }

    /** onDetach. */
    public void U() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    /** onCreateOptionsMenu. */
    public void a(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return b(item);
    }

    /** onOptionsItemSelected. */
    public boolean b(MenuItem item) {
        return false;
    }

    /** getString. */
    public String c(int resId) {
        return getString(resId);
    }

    /** getContext. */
    public Context p() {
        return getContext();
    }

    /** getResources. */
    public Resources A() {
        return getResources();
    }

    /** getActivity. */
    public Activity i() {
        return getActivity();
    }

    /** getArguments. */
    public Bundle n() {
        return getArguments();
    }

    /** setArguments. */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** setHasOptionsMenu. */
    public void f(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }
}

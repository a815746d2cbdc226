/*
 * Adds nothing to BaseFragment and serves only as a shared abstract parent.
 */
package com.fenrelia.evvorix.fragment;

public abstract class PlainFragment extends BaseFragment {
}

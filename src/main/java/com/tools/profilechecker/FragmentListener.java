/*
 * Method-less type held by ProfileCheckerFragment, which nulls it on destroy.
 */
package com.tools.profilechecker;

public interface FragmentListener {
}

/*
 * Empty subclass of InjectableFragment; its inject method casts to this type.
 */
package app.ui;

public abstract class FragmentBase extends InjectableFragment {
}

package app.di;

/**
 * Declares no members; supplies ViewModelComponentBuilder's interfaces only, with no state.
 */
public abstract class ViewModelComponentBase implements x9.d_2.b_2, z9.a_2 {

}

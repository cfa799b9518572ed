/*
 * Holds the search screen's views as final fields, with the two stubs kept as ViewStubProxy so
 * they can be referenced both before and after inflation. The constructor only assigns the
 * arguments in order and passes 0 to the superclass as the number of observed fields, so
 * subclasses have no field listeners to manage.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ViewStubProxy topStub;

  @NonNull
  public final ViewStubProxy bottomStub;

  public SearchBindingBase(Object _bindingComponent, View _root,
        TextView titleText, EditText searchInput, ConstraintLayout rootLayout,
        RecyclerView resultList, ViewStubProxy topStub, ViewStubProxy bottomStub) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.rootLayout = rootLayout;
    this.resultList = resultList;
    this.topStub = topStub;
    this.bottomStub = bottomStub;
  }
}

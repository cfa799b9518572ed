/*
 * Abstract base that holds a RecyclerView and a TextView exposed as emptyView. Subclasses find
 * both views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView emptyView;

   /**
    * RecyclerScreenBinding passes slot 2 as the list and slot 3 as emptyView. The two parameter
    * types differ, so swapping them does not compile.
    */
   public ListBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView emptyView) {
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
      this.emptyView = emptyView;
   }
}

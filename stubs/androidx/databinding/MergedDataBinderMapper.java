// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not served here.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Asks several mappers in turn; mappers of features are loaded by name when first needed. */
public class MergedDataBinderMapper extends DataBinderMapper {
    private static final String TAG = "MergedDataBinderMapper";

    private final Set<Class<? extends DataBinderMapper>> existingMappers = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final List<String> features = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (existingMappers.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** Registers the mapper of a feature package, "<feature>.DataBinderMapperImpl", loaded lazily. */
    protected void addMapper(String featureName) {
        features.add(featureName + ".DataBinderMapperImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return loadFeatures() ? getDataBinder(bindingComponent, view, layoutId) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return loadFeatures() ? getDataBinder(bindingComponent, views, layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return loadFeatures() ? getLayoutId(tag) : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return loadFeatures() ? convertBrIdToString(id) : null;
    }

    /** Loads the pending feature mappers; true when one was added. */
    private boolean loadFeatures() {
        boolean added = false;
        while (!features.isEmpty()) {
            // Each pending name is removed before it is tried, so a class that is not found is not
            // tried again, and the failure is logged. The library keeps an unfound name for later
            // lookups without logging it. The stub returns true only when the mapper list grew.
            String name = features.remove(0);
            try {
                Class<?> type = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(type)) {
                    int before = mappers.size();
                    addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
                    added |= mappers.size() > before;
                }
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "unable to add feature mapper for " + name, e);
            }
        }
        return added;
    }
}

package com.sollelor.fileminer.recovery.ui.main.home;

import android.os.Bundle;
import android.support.v4.media.session.h_2;
import android.util.Log;

import adapter.HomePagerAdapter;
import app.databinding.HomeBinding;
import app.model.HomeTab;
import app.ui.BaseFragment;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ironsource.sdk.mediation.R;

import events.EventMessage;

import prefs.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import hometabs.TabSelectedListener;

/**
 * Home screen with four tabs in a ViewPager2. A sticky EventMessage can switch it to another tab.
 */
public class HomeFragment extends BaseFragment<HomeBinding, HomeViewModel> {
    public HomePagerAdapter pagerAdapter;
    public final ArrayList<HomeTab> tabItems = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return 2131558526;
    }

    @Override
    public final Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    /**
     * Because the subscription is sticky, a tab request posted before onStart registers this
     * fragment is still delivered once it subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceived(EventMessage message) {
        EventBus eventBus = EventBus.getDefault();
        EventMessage stickyEvent;
        // The bus also uses stickyEvents, so removal happens under its lock. Removing the event
        // stops the same tab switch from replaying at the next registration. If the event was
        // already removed, stickyEvent is null and the page stays as it is.
        synchronized (eventBus.stickyEvents) {
            stickyEvent = EventMessage.class.cast(eventBus.stickyEvents.remove(EventMessage.class));
        }
        if (stickyEvent != null) {
            // Only tabs 1 to 3 are handled; 0 or any other value leaves the current page. Passing
            // false skips the scroll animation.
            switch (stickyEvent.tab) {
                case 1: {
                    binding.viewPager.setCurrentItem(1, false);
                    break;
                }
                case 2: {
                    binding.viewPager.setCurrentItem(2, false);
                    break;
                }
                case 3: {
                    binding.viewPager.setCurrentItem(3, false);
                    break;
                }
            }


        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Log.d("devlog", "onCreatedView: home" + this);

        // Each navigation runs only while navController exists and the fragment is added, so it
        // never starts before navigation is ready.
        boolean isFirstBool = PrefsHelper.getBoolean(activity, "prefs_key_is_first_open_ap");
        if (!isFirstBool) {
            if (((MainActivity) requireActivity()).navController != null && isAdded())
                ((MainActivity) requireActivity()).navigateWithAnim(2131362100, null);
        }

        boolean isFirstIntro = PrefsHelper.getBoolean(activity, "prefs_key_is_first_open_intro");
        if (isFirstIntro) {
            if (((MainActivity) requireActivity()).navController != null && isAdded())
                ((MainActivity) requireActivity()).navigateWithAnim(2131362360, null);
        }

        // Tab items in display order, four in all, with settings last.
        tabItems.add(new HomeTab(2131231289, this.activity.getResources().getString(2132017703)));
        tabItems.add(new HomeTab(2131231290, this.activity.getResources().getString(2132017708)));
        tabItems.add(new HomeTab(2131231301, this.activity.getResources().getString(2132017796)));
        tabItems.add(new HomeTab(2131231295, this.activity.getResources().getString(R.string.settings)));
        // State saving is off and swiping is blocked, so pages change only through tab selection
        // or setCurrentItem.
        binding.viewPager.setSaveEnabled(false);
        binding.viewPager.setUserInputEnabled(false);
        pagerAdapter = new HomePagerAdapter(getParentFragmentManager(), getLifecycle());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive around any current page, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(3);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new androidx.activity.result.a_2(this)).attach();
        // This loop must run after attach(), because the tabs exist only once the mediator has
        // filled the layout. Clearing the text removes the long-press tooltips.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            Objects.requireNonNull(tab);
            TooltipCompat.setTooltipText((tab).view, null);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        loadNativeAd(binding.adTemplate, getResources().getResourceEntryName(2130903046));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isAdded())
            ((MainActivity) requireActivity()).checkStoragePermission();

    }

    @Override
    public final void onStart() {
        EventBus eventBus = EventBus.getDefault();
        // Any failure in the reflective looper lookup is taken as not running on Android.
        boolean hasMainLooper = false;
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            hasMainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // not running on Android
        }
        if (hasMainLooper) {
            boolean hasEventBusForAndroid = false;
            try {
                // The throw is never taken; it only lets the compiler accept the
                // ClassNotFoundException catch below.
                if (false) throw new ClassNotFoundException();
                // touching the class checks that the EventBus Android library is present
                int tmp = AndroidComponentsImpl.d;
                hasEventBusForAndroid = true;
            } catch (ClassNotFoundException ignorable) {
            }
            if (!hasEventBusForAndroid) {
                throw new RuntimeException("It looks like you are using EventBus on Android, " +
                        "make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        Class<?> subscriberClass = getClass();
        // Method lists are cached per subscriber class, so the reflection scan runs only the first
        // time this class registers.
        ConcurrentHashMap methodCache = SubscriberMethodFinder.METHOD_CACHE;
        List subscriberMethods = (List) methodCache.get(subscriberClass);
        if (subscriberMethods == null) {
            SubscriberMethodFinder.FindState findState = SubscriberMethodFinder.prepareFindState();
            findState.clazz = subscriberClass;
            findState.skipSuperClasses = false;
            while (true) {
                Class<?> currentClass = findState.clazz;
                int i = 0;
                if (currentClass != null) {
                    Method[] methods = null;
                    try {
                        // If declared methods cannot be read, the code falls back to public
                        // methods. These already include inherited ones, so the superclass walk is
                        // skipped.
                        methods = currentClass.getDeclaredMethods();
                    } catch (Throwable declaredError) {
                        try {
                            methods = findState.clazz.getMethods();
                            findState.skipSuperClasses = true;
                        } catch (LinkageError linkageError) {
                            String message = h_2.j("Could not inspect methods of " + findState.clazz.getName(), ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                            throw new EventBusException(message, linkageError);
                        }
                    }
                    int length = methods.length;
                    while (i < length) {
                        Method method = methods[i];
                        int modifiers = method.getModifiers();
                        // public, and neither abstract, static, bridge nor synthetic
                        if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                            Class<?>[] parameterTypes = method.getParameterTypes();
                            // Only methods with exactly one parameter and @Subscribe count; that
                            // parameter's type is the event type.
                            if (parameterTypes.length == 1) {
                                Subscribe subscribe = (Subscribe) method.getAnnotation(Subscribe.class);
                                if (subscribe != null) {
                                    Class<?> eventType = parameterTypes[0];
                                    HashMap anyMethodByEventType = findState.anyMethodByEventType;
                                    // When an event type was already seen, checkAdd decides for
                                    // both methods. findState then replaces the Method as a
                                    // marker, so the earlier method is checked only once.
                                    Object previous = anyMethodByEventType.put(eventType, method);
                                    boolean canAdd;
                                    if (previous == null) {
                                        canAdd = true;
                                    } else {
                                        if (previous instanceof Method) {
                                            if (!findState.checkAdd((Method) previous, eventType)) {
                                                throw new IllegalStateException();
                                            }
                                            anyMethodByEventType.put(eventType, findState);
                                        }
                                        canAdd = findState.checkAdd(method, eventType);
                                    }
                                    if (canAdd) {
                                        findState.subscriberMethods.add(new SubscriberMethod(method, eventType, subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
                                    }
                                }
                            }
                        }
                        i++;
                    }
                    if (findState.skipSuperClasses) {
                        findState.clazz = null;
                    } else {
                        // The walk goes up the hierarchy and stops at classes whose names start
                        // with java., javax., android. or androidx.
                        findState.clazz = findState.clazz.getSuperclass();
                        String name = findState.clazz.getName();
                        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                            findState.clazz = null;
                        }
                    }
                } else {
                    subscriberMethods = SubscriberMethodFinder.getMethodsAndRelease(findState);
                    if (subscriberMethods.isEmpty()) {
                        // A subscriber with no matching methods is an error, not a silent no-op.
                        throw new EventBusException("Subscriber " + subscriberClass + " and its super classes have no public methods with the @Subscribe annotation");
                    }
                    methodCache.put(subscriberClass, subscriberMethods);
                    break;
                }
            }
        }
        // Holding the bus lock makes all of this fragment's methods register together. A pending
        // sticky EventMessage may be delivered during subscribe.
        synchronized (eventBus) {
            Iterator it = subscriberMethods.iterator();
            while (it.hasNext()) {
                eventBus.subscribe(this, (SubscriberMethod) it.next());
            }
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering here pairs with onStart. Without it, the next onStart would fail, because
        // EventBus rejects a subscriber that is already registered.
        EventBus.getDefault().unregister(this);
    }
}

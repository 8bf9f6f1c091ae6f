// Stand-in for Forge's event bus: listeners are plain consumers.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

    /** A class registers its static listeners, an object its instance ones; none at all is accepted. */
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                Class<?> eventType = method.getParameterTypes()[0];
                method.setAccessible(true);
                listeners.add(event -> {
                    if (eventType.isInstance(event)) {
                        try {
                            method.invoke(isClass ? null : target, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Consumer<Event> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException e) {
                // A lambda listener for another event type fails its cast right at the call; that is a skip.
                if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) { throw e; }
            }
        }
        return false;
    }
}

package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for Forge's event bus: calls the static listeners of registered classes. */
public class EventBus {
    private final Set<Method> listeners = new LinkedHashSet<>();

    /** Takes the class's static @SubscribeEvent methods. */
    public void register(Class<?> owner) {
        for (Method method : owner.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(method);
            }
        }
    }

    /** Calls each listener whose parameter fits the event. */
    public void post(Object event) {
        for (Method method : listeners) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }
}

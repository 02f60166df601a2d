// Stand-in for Minecraft/Forge.
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

	/** The mod bus: each public @SubscribeEvent method of one parameter takes the events of its type. */
	private final IEventBus modEventBus = new IEventBus() {
		private final List<Object> targets = new ArrayList<>();

		@Override
		public void register(Object target) {
			// A Class passed here registers nothing, since only its instance methods are looked
			// up, while Forge's bus then uses the class's static handlers.
			targets.add(target);
		}

		@Override
		public boolean post(Event event) {
			for (Object target : targets)
				for (Method method : target.getClass().getMethods())
					if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(event) && takes(method, event))
						try {
							method.invoke(target, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(method + " failed", e);
						}
			// This is always false, even for a cancelled event, while Forge's post reports whether
			// the event was cancelled.
			return false;
		}

		/** A generic event reaches only the handlers whose type argument is its own. */
		private boolean takes(Method method, Event event) {
			Type parameter = method.getGenericParameterTypes()[0];
			if (!(event instanceof GenericEvent) || !(parameter instanceof ParameterizedType))
				return true;
			Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
			if (argument instanceof ParameterizedType)
				argument = ((ParameterizedType) argument).getRawType();
			return argument == ((GenericEvent<?>) event).getGenericType();
		}
	};

	public static FMLJavaModLoadingContext get() {
		return INSTANCE;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}

package com.ixrara.libchecker;

public class ObservableFactory extends CoroutinesKt {
    public static final <T> ItemSequence<T> createLazy(
        final T element, OneArgFunction<? super T, ? extends T> nextFunction) {
        // Yields the seed as the first element
        final class SeedSupplier extends ArityFunction<T> implements NoArgFunction<T> {
            @Override
            public final T invoke() {
                return element;
            }

            public SeedSupplier() {
                super(0);
            }
        }
        // A null seed gives the shared empty sequence, so nextFunction is never called.
        if (element == null) {
            return EmptyItemSequence.instance;
        } else {
            return new GeneratedSequence<>(new SeedSupplier(), nextFunction);
        }
    }

    public static final <T> ItemSequence<T> ofArray(T... ts) {
        // No arguments returns the shared empty sequence rather than wrapping an empty array.
        if (ts.length == 0) {
            return EmptyItemSequence.instance;
        } else {
            return ArrayHelpers.asSequence(ts);
        }
    }

    public static final <T> ItemSequence<T> flatten(ItemSequence<? extends ItemSequence<? extends T>> sequences) {
        IteratorMapper instance = IteratorMapper.instance;
        FlattenedSequence flattened = null;
        // For a mapped sequence its source and transformer are used directly, so mapping and
        // flattening happen in one step instead of stacking wrappers.
        if (sequences instanceof MappedSequence) {
            MappedSequence mapped = (MappedSequence) sequences;
            flattened = new FlattenedSequence<>(mapped.source, mapped.transformer, instance);
        } else {
            flattened = new FlattenedSequence<>(sequences, IdentityMapper.instance, instance);
        }
        return flattened;
    }

    public static final <T> ItemSequence<T> fromSupplier(final NoArgFunction<? extends T> supplier) {
        // Ignores the previous element and asks the supplier again
        final class RepeatSupplier extends ArityFunction<T> implements OneArgFunction<T, T> {
            @Override
            public final T invoke(T previous) {
                return supplier.invoke();
            }

            public RepeatSupplier() {
                super(1);
            }
        }
        // The supplier gives the first element. Every later element also comes from the supplier,
        // ignoring the previous one.
        ItemSequence<T> ret = new GeneratedSequence<>(supplier, new RepeatSupplier());
        if (!(ret instanceof OnceSequence)) {
            ret = new OnceSequence<>(ret);
        }
        return ret;
    }
}

/*
 * A built-ins fragment whose customizer is created from storage through a ComponentProvider and
 * returned both as the module and as the fragment. The constructor's kind picks the module setup:
 * 2 calls initModule(false), 3 calls initModule(true), and any other non-zero value calls neither.
 * getFunctions extends the base functions with one BuiltInClassFactory over the same storage and
 * built-ins module.
 */
package com.ixrara.libchecker;

public final class JvmBuiltInsFragment extends BuiltInsBase {
    public final LazyValue customizer$delegate;
    public ValueSupplier<Settings> settings;
    /**
     * Describes the one delegated property, customizer, with its JVM getter signature.
     */
    public static final PropertyRef<Object>[] delegatedProperties = new PropertyRef[]{ReflectionRegistry.property(new PropertyRefImpl(ReflectionRegistry.classOf(JvmBuiltInsFragment.class), "customizer", "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;"))};

    /**
     * Pairs a module with a read-only flag; the settings field holds a supplier of one.
     */
    public static final class Settings {
        public final ModuleInfo mapping;
        public final boolean readOnly;

        public Settings(ModuleInfo module, boolean readOnly) {
            this.mapping = module;
            this.readOnly = readOnly;
        }
    }

    public JvmBuiltInsFragment(Storage storage, int kind) {
        super(storage);
        this.customizer$delegate = storage.createLazyValue(new ComponentProvider(this, storage));
        // kind is one-based, zero is not a valid value
        if (kind == 0) {
            // throw null raises a NullPointerException, so kind 0 fails construction.
            throw null;
        }
        // Example: kind 3 gives ordinal 2 and initModule(true); kind 1 gives ordinal 0 and no
        // call.
        int ordinal = kind - 1;
        if (ordinal != 1) {
            if (ordinal == 2) {
                initModule(true);
            }
        } else {
            initModule(false);
        }
    }

    public final StoreProvider getCustomizer() {
        ValueSupplier supplier = this.customizer$delegate;
        PropertyRef<Object> property = delegatedProperties[0];
        // Reads the customizer through the delegate created in the constructor.
        return (StoreProvider) supplier.get();
    }

    @Override
    public ClassPartsProvider getModule() {
        return getCustomizer();
    }

    @Override
    public Iterable getFunctions() {
        Iterable functions = super.getFunctions();
        Object companion = BuiltInClassFactory.Companion;
        Storage storage = this.storage;
        // A null storage is reported with code 6, and then a NullPointerException ends the call.
        if (storage == null) {
            BuiltInsBase.reportNull(6);
            throw null;
        }
        ModuleImpl module = getBuiltInsModule();
        return CollectionUtils.plus(functions, new BuiltInClassFactory(storage, module, null, 4));
    }

    @Override
    public DeclarationFilter getFragment() {
        return getCustomizer();
    }
}

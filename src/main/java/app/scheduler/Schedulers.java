package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers
{

    /**
     * These fields are set once in the static block. Each of a, b, c and e_3 wraps a Callable
     * supplier in the matching ti.a_2 call; d_402 is taken directly from TrampolineScheduler.instance().
     */
    static final Scheduler a;
    static final Scheduler b;
    static final Scheduler c;
    static final Scheduler d_402;
    static final Scheduler e_3;

    public static Scheduler a()
    {
        // Each accessor passes its stored scheduler through a matching ti.a_2 call, so every call
        // may return a different instance.
        return RxJavaPlugins.onComputationScheduler(b);
    }

    public static Scheduler b(Executor executor)
    {
        // Makes a new scheduler on every call and does not cache it; false is the second
        // ExecutorScheduler argument.
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler c()
    {
        return RxJavaPlugins.onIoScheduler(c);
    }

    public static Scheduler d()
    {
        return RxJavaPlugins.onNewThreadScheduler(e_3);
    }

    public static Scheduler e()
    {
        return RxJavaPlugins.onSingleScheduler(a);
    }

    public static Scheduler f()
    {
        // Returns d_402 directly, with no ti.a_2 wrapper, unlike the other accessors.
        return d_402;
    }

    static
    {
        a = RxJavaPlugins.initSingleScheduler(new h_2());
        b = RxJavaPlugins.initComputationScheduler(new b_2());
        c = RxJavaPlugins.initIoScheduler(new c_2());
        d_402 = TrampolineScheduler.instance();
        e_3 = RxJavaPlugins.initNewThreadScheduler(new f_2());
    }

    // Lazy holders: each scheduler is only created when its supplier is first called.
    static final class e
    {

        /**
         * Made when holder e is first loaded, which happens the first time f_2.call runs; class
         * loading makes the creation thread-safe.
         */
        static final Scheduler a = new NewThreadScheduler();

        e()
        {
        }
    }

    static final class f_2
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            // Reading e.a here is what starts the holder's class initialization.
            return e.a;
        }

        f_2()
        {
        }
    }

    static final class d
    {

        static final Scheduler a = new IoScheduler();

        d()
        {
        }
    }

    static final class c_2
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            return d.a;
        }

        c_2()
        {
        }
    }

    static final class a_3
    {

        static final Scheduler a = new ComputationScheduler();

        a_3()
        {
        }
    }

    static final class b_2
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            return a_3.a;
        }

        b_2()
        {
        }
    }

    static final class g_2
    {

        static final Scheduler a = new SingleScheduler();

        g_2()
        {
        }
    }

    static final class h_2
        implements Callable<Scheduler>
    {

        public Scheduler call()
            throws Exception
        {
            return g_2.a;
        }

        h_2()
        {
        }
    }

}

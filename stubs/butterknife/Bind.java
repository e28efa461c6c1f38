// Stand-in for the ButterKnife 7 field annotation @Bind, which butterknife 8.8.1 no longer has and
// which OrderManageDetailsActivity still carries. It is inert: that activity's own
// OrderManageDetailsActivity_ViewBinding does the binding.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}

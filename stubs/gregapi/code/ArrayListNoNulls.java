/*
 * Stand-in for GregTech 6's ArrayListNoNulls: a list that drops nulls added to it.
 */
package gregapi.code;

import java.util.ArrayList;

public class ArrayListNoNulls<E> extends ArrayList<E> {
    @Override
    public boolean add(E aElement) { return aElement != null && super.add(aElement); }
}

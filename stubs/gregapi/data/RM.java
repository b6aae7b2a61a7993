/*
 * Stand-in for GregTech 6's RM: the recipe maps.
 */
package gregapi.data;

import gregapi.recipes.Recipe;

public class RM {
    public static final Recipe.RecipeMap Lightning = new Recipe.RecipeMap("gt.recipe.lightning");
}

package main;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import model.OutputStack;

/**
 * Reference class for OutputStack with lookup option.
 *
 *
 */
public class RefOutputStacks {
  private Map<String, OutputStack> hmIdentStack = new HashMap<String, OutputStack>();

  /**
   * Adds stack in reference list.
   * 
   * @param stack
   */
  public void add(OutputStack stack) {
    // A stack with a duplicate id replaces the earlier one.
    hmIdentStack.put(stack.getId(), stack);
  }

  /**
   * Returns stack with given stack id.
   * 
   * @param stackId
   * @return
   */
  public OutputStack get(String stackId) {
    return hmIdentStack.get(stackId);
  }

  /**
   * Returns all stacks in reference list.
   * 
   * @return
   */
  public Collection<OutputStack> getAll() {
    // The returned view is backed by the map and has no defined order.
    return hmIdentStack.values();
  }

  /**
   * Number of stacks in reference class.
   * 
   * @return
   */
  public int size() {
    return hmIdentStack.size();
  }

}

package config;

/**
 * The bullet-comment drawing a surface starts with: three lines of white 36px text, 4px a frame.
 */
public class DefaultDrawConfig extends DrawConfig {
}
